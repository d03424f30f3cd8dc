/*
 * Stores the thread factory (proxykey22) and the execution context handler (proxykey26) that the
 * thread-pool task builds the executor with.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // One recorder serves both calls; the two results go under separate keys in the shared
        // context so the thread-pool task, which runs next, can read each one.
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        // The launch mode is fixed to NORMAL by enum name here, not read from configuration.
        context.putValue("proxykey22", recorder.createThreadFactory(LaunchMode.valueOf("NORMAL")));
        context.putValue("proxykey26", recorder.executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
