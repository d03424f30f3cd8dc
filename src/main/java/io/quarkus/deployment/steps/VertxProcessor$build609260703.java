/*
 * Configures the Vert.x extension on top of the core Vert.x supplier stored under proxykey81.
 * configureVertx receives two empty maps, the NORMAL launch mode and the shutdown context.
 * forceStart is then called on the same supplier, and its result is stored under proxykey123.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final VertxRecorder recorder = new VertxRecorder();
        // Both maps are new, empty HashMaps, and nothing is added to either before configureVertx.
        java.util.Map map = new java.util.HashMap();
        java.util.Map map2 = new java.util.HashMap();
        java.util.function.Supplier configureVertxSupplier = (java.util.function.Supplier) context.getValue("proxykey81");
        io.quarkus.runtime.LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContextValue = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        // configureVertx runs before forceStart, and both receive the supplier read from
        // proxykey81, so they act on the same Vert.x source.
        recorder.configureVertx(configureVertxSupplier, map, launchModeValue, shutdownContextValue, map2);
        java.util.function.Supplier vertxValueSupplier = (java.util.function.Supplier) context.getValue("proxykey81");
        context.putValue("proxykey123", recorder.forceStart(vertxValueSupplier));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
