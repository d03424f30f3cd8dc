/*
 * Registers fixed routes on the router stored under proxykey94: a security-check path, two pairs
 * of metrics paths and six health paths. Each route is a fresh BasicRoute that carries a path and,
 * for the metrics routes, a customizer taken from the context. Each is passed to addRoute with a
 * handler and a HandlerType of NORMAL or BLOCKING. The router and the metrics and security
 * handlers come from the shared StartupContext, so the router-preinitializing task that stores
 * proxykey94 must run first. The health handlers are constructed here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final HttpBuildTimeConfig HttpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final HttpConfiguration HttpConfiguration = Config.HttpConfiguration_2;
        final io.quarkus.runtime.RuntimeValue<HttpConfiguration> HttpConfigurationRuntime;
        HttpConfigurationRuntime = new io.quarkus.runtime.RuntimeValue<HttpConfiguration>(HttpConfiguration);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                HttpBuildTimeConfig, HttpConfigurationRuntime);
        // One variable is reused for every route, but a new BasicRoute is created before each
        // setPath. Each addRoute therefore receives its own object, and later setPath calls never
        // alter a route already registered.
        io.quarkus.vertx.http.runtime.BasicRoute BasicRoute;
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/j_security_check");
        io.quarkus.runtime.RuntimeValue routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        io.vertx.core.Handler handlerValue = (io.vertx.core.Handler) context.getValue("proxykey58");
        // This security-check route uses NORMAL, while the first metrics route below uses
        // BLOCKING.
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeValue = HandlerType.valueOf("NORMAL");
        recorder.addRoute(routerValue1, BasicRoute, handlerValue, handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/metrics");
        BasicRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey24"));
        // The router is read from proxykey94 again before every addRoute. Every read uses the same
        // key, so all routes go to one router value.
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerValue = (io.vertx.core.Handler) context.getValue("proxykey53");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, handlerValue, handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The wildcard path is registered alongside the exact /metrics route, with a separate
        // customizer and handler.
        BasicRoute.setPath("/metrics/*");
        BasicRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey59"));
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerValue = (io.vertx.core.Handler) context.getValue("proxykey60");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, handlerValue, handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/metrics");
        // This second /metrics route differs from the first only in its customizer, handler and
        // NORMAL type, so both registrations reach addRoute.
        BasicRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey61"));
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerValue = (io.vertx.core.Handler) context.getValue("proxykey63");
        handlerTypeValue = HandlerType.valueOf("NORMAL");
        recorder.addRoute(routerValue1, BasicRoute, handlerValue, handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/metrics/*");
        BasicRoute.setCustomizer((java.util.function.Consumer) context.getValue("proxykey75"));
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerValue = (io.vertx.core.Handler) context.getValue("proxykey76");
        handlerTypeValue = HandlerType.valueOf("NORMAL");
        recorder.addRoute(routerValue1, BasicRoute, handlerValue, handlerTypeValue);
        // Here are all the health endpoints
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler0;
        healthHandler0 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, healthHandler0,
                handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler healthHandler1;
        healthHandler1 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, healthHandler1,
                handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler healthHandler2;
        healthHandler2 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, healthHandler2,
                handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler healthGroupHandler;
        healthGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, healthGroupHandler,
                handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health/group/*");
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler;
        individualHealthGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute,
                individualHealthGroupHandler, handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        BasicRoute.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler;
        wellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, wellnessHandler,
                handlerTypeValue);
        BasicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        // This is the last route. Nothing from this task is stored back into the context; its
        // whole effect comes from the addRoute calls.
        BasicRoute.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startupHandler;
        startupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        handlerTypeValue = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(routerValue1, BasicRoute, startupHandler,
                handlerTypeValue);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
