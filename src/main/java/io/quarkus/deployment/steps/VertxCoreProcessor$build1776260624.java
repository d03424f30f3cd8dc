/*
 * Creates the core Vert.x instance from VertxConfiguration in NORMAL launch mode. configureVertx
 * also receives the shutdown context, a one-element list and the executor the thread-pool task
 * stored under proxykey74. The supplier it returns is stored under proxykey81, which the router,
 * socket and Vert.x extension tasks all read. The main and boss suppliers are stored under
 * proxykey82 and proxykey83.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        final VertxConfiguration VertxConfiguration = Config.VertxConfiguration;
        // Capacity 1 matches the single element added next, the object stored under proxykey36.
        java.util.List list = new java.util.ArrayList(1);
        Object recorderContextValue = context.getValue("proxykey36");
        list.add(recorderContextValue);
        io.quarkus.runtime.LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContextValue = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        java.util.concurrent.ExecutorService executorValue = (java.util.concurrent.ExecutorService) context
                .getValue("proxykey74");
        context.putValue("proxykey81",
                recorder.configureVertx(VertxConfiguration, launchModeValue, shutdownContextValue, list, executorValue));
        context.putValue("proxykey82", recorder.mainSupplier());
        context.putValue("proxykey83", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
