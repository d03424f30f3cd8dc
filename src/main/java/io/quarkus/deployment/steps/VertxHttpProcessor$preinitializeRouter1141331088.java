/*
 * Creates the router pair on the Vert.x instance. initializeRouter takes the supplier stored under
 * proxykey81, and its result is stored under proxykey94. That value is then read back and passed
 * to createMutinyRouter, whose result goes under proxykey95. The route-registering and
 * router-finalizing tasks both read these keys, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final HttpBuildTimeConfig HttpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final HttpConfiguration HttpConfiguration = Config.HttpConfiguration_2;
        final io.quarkus.runtime.RuntimeValue<HttpConfiguration> HttpConfigurationRuntime;
        HttpConfigurationRuntime = new io.quarkus.runtime.RuntimeValue<HttpConfiguration>(HttpConfiguration);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                HttpBuildTimeConfig, HttpConfigurationRuntime);
        final java.util.function.Supplier vertxValueSupplier = (java.util.function.Supplier) context.getValue("proxykey81");
        context.putValue("proxykey94", recorder.initializeRouter(vertxValueSupplier));
        // Reading the key back right after the put returns the value just stored, so
        // createMutinyRouter receives the router created one line above.
        final io.quarkus.runtime.RuntimeValue routerValue = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        context.putValue("proxykey95", recorder.createMutinyRouter(routerValue));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
