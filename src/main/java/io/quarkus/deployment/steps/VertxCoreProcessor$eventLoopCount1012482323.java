/*
 * Stores under proxykey42 the supplier of the event-loop thread count, which the socket task reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // The count is derived from the quarkus.vertx root, so Config.createRunTimeConfig must
        // have filled Config.VertxConfiguration first, as ApplicationImpl.doStart does before any
        // task.
        context.putValue("proxykey42", new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        // This step takes no recorded arguments, so deploy_0 gets an empty array.
        return new Object[] {};
    }
}
