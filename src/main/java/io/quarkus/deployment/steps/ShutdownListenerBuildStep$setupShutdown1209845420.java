/*
 * Graceful shutdown: on stop, the filter stored under proxykey285 answers 503 to new requests and the
 * readiness check turns DOWN, for at most quarkus.shutdown.timeout.
 */
package io.quarkus.deployment.steps;

import java.util.List;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        new ShutdownRecorder(Config.ShutdownConfig).setListeners(
                List.of((ShutdownListener) context.getValue("proxykey285"), new ShutdownReadinessListener()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
