/*
 * Starts Undertow on the shared executor. The HTTP configuration is wrapped in a RuntimeValue for
 * the UndertowDeploymentRecorder, and security is set up on the deployment manager held under
 * proxykey281. Then startUndertow receives the shutdown context, the executor the thread-pool task
 * stored under proxykey74, that same deployment manager, an empty list and the servlet runtime
 * config. Its result is stored under proxykey283, which the router-finalizing task reads as the
 * handler it wraps in a HandlerConsumer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final HttpConfiguration HttpConfiguration = Config.HttpConfiguration_2;
        final io.quarkus.runtime.RuntimeValue<HttpConfiguration> HttpConfigurationRuntime;
        HttpConfigurationRuntime = new io.quarkus.runtime.RuntimeValue<HttpConfiguration>(HttpConfiguration);
        final UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(HttpConfigurationRuntime);
        // setupSecurity runs before startUndertow, and both act on the deployment manager read
        // from proxykey281, which is fetched again below.
        recorder.setupSecurity((io.undertow.servlet.api.DeploymentManager) context.getValue("proxykey281"));
        // This list is passed to startUndertow with no elements added.
        java.util.List list = new java.util.ArrayList();
        final ServletRuntimeConfig ServletRuntimeConfig = Config.ServletRuntimeConfig_2;
        final io.quarkus.runtime.ShutdownContext shutdownContextValue = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        final java.util.concurrent.ExecutorService executorValue = (java.util.concurrent.ExecutorService) context
                .getValue("proxykey74");
        final io.undertow.servlet.api.DeploymentManager deploymentManagerValue = (io.undertow.servlet.api.DeploymentManager) context
                .getValue("proxykey281");
        try {
            context.putValue("proxykey283", recorder.startUndertow(shutdownContextValue, executorValue, deploymentManagerValue,
                    list, ServletRuntimeConfig));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
