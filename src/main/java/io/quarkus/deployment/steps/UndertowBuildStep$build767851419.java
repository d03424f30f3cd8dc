/*
 * Creates the servlet deployment, which serves META-INF/resources, and boots the servlet container.
 * The deployment manager is stored under proxykey281.
 */
package io.quarkus.deployment.steps;

import java.util.Set;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$build767851419 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(
                new RuntimeValue<>(Config.HttpConfiguration_2));
        // The same shutdown context is passed to both createDeployment and bootServletContainer.
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        // This single launch mode value is used by both recorder calls below.
        final LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        // The only config value in this call is the build-time proactive-authentication flag; the
        // other arguments are literals, empty sets, nulls and booleans.
        final RuntimeValue<io.undertow.servlet.api.DeploymentInfo> deployment = recorder.createDeployment("web-service",
                Set.of(), Set.of(), launchModeValue, shutdownContext, "/", "UTF-8", null, null,
                Config.HttpBuildTimeConfig.auth.proactive, null, true);
        // Reads the BeanContainer stored under proxykey247 by the bean container task, so that
        // task must run first. The deployment manager returned is stored under proxykey281.
        context.putValue("proxykey281", recorder.bootServletContainer(deployment,
                (BeanContainer) context.getValue("proxykey247"), launchModeValue, shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
