/*
 * Starts the HTTP server. A VertxHttpRecorder is built from the build-time and runtime HTTP
 * configuration. startServer then receives the Vert.x supplier from proxykey81, the shutdown
 * context, the NORMAL launch mode, three fixed flags, a supplier from proxykey42 and an empty
 * list. Nothing is put back into the context, so the tasks that store proxykey81 and proxykey42
 * must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final HttpBuildTimeConfig HttpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final HttpConfiguration HttpConfiguration = Config.HttpConfiguration_2;
        final io.quarkus.runtime.RuntimeValue<HttpConfiguration> HttpConfigurationRuntime;
        HttpConfigurationRuntime = new io.quarkus.runtime.RuntimeValue<HttpConfiguration>(HttpConfiguration);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                HttpBuildTimeConfig, HttpConfigurationRuntime);
        // This list of WebSocket subprotocols is handed to startServer empty.
        java.util.List list = new java.util.ArrayList();
        final java.util.function.Supplier vertxSupplierValue = (java.util.function.Supplier) context.getValue("proxykey81");
        final io.quarkus.runtime.ShutdownContext shutdownContextValue = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        final io.quarkus.runtime.LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        final boolean startVirtualValue = false;
        final boolean startSocketValue = true;
        final java.util.function.Supplier supplierValue;
        supplierValue = (java.util.function.Supplier) context
                .getValue("proxykey42");
        final boolean auxiliaryApplicationValue = false;
        try {
            recorder.startServer(vertxSupplierValue, shutdownContextValue, launchModeValue, startVirtualValue,
                    startSocketValue, supplierValue, list, auxiliaryApplicationValue);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
