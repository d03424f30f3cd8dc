/*
 * Assembles the final HTTP request pipeline. It creates a graceful-shutdown handler and wraps the
 * handler that Undertow left under proxykey283 in a HandlerConsumer. It then builds four filters
 * from handlers held in the context. All of this goes to finalizeRouter, together with the Vert.x
 * supplier, both routers from proxykey94 and proxykey95, the shutdown config and the executor from
 * proxykey74. The task therefore depends on the thread-pool, Undertow, Vert.x core and
 * router-preinitializing tasks having stored those keys first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final HttpBuildTimeConfig HttpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final HttpConfiguration HttpConfiguration = Config.HttpConfiguration_2;
        final io.quarkus.runtime.RuntimeValue<HttpConfiguration> HttpConfigurationRuntime;
        HttpConfigurationRuntime = new io.quarkus.runtime.RuntimeValue<HttpConfiguration>(HttpConfiguration);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                HttpBuildTimeConfig, HttpConfigurationRuntime);
        // Stored first because it is read back under the same key, cast to GracefulShutdownFilter,
        // just before finalizeRouter is called.
        context.putValue("proxykey285", recorder.createGracefulShutdownHandler());
        final io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        handlerConsumer.setHandler((io.vertx.core.Handler) context.getValue("proxykey283"));
        // The filters are added with priorities 199, 300, 200 and 100 in that order, so the
        // position of a filter in this list does not follow its priority.
        java.util.List list = new java.util.ArrayList(4);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authFailureFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // All four filters pass false here; only the handler key and the priority differ between
        // them.
        authFailureFilter.setFailureHandler(false);
        authFailureFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey32"));
        authFailureFilter.setPriority(199);
        list.add(authFailureFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter corsFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey47"));
        corsFilter.setPriority(300);
        list.add(corsFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authenticationFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        authenticationFilter.setFailureHandler(false);
        authenticationFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey30"));
        authenticationFilter.setPriority(200);
        list.add(authenticationFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter permissionCheckFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        permissionCheckFilter.setFailureHandler(false);
        permissionCheckFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey54"));
        permissionCheckFilter.setPriority(100);
        list.add(permissionCheckFilter);
        final io.quarkus.runtime.LiveReloadConfig liveReloadConfigValue = Config.LiveReloadConfig_2;
        // The empty Optional, the two literal nulls and the constants below are matched to
        // finalizeRouter's parameters purely by position, so reordering any of them would hand a
        // value to the wrong parameter.
        final java.util.Optional emptyOptionalValue = java.util.Optional.empty();
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfigValue = Config.ShutdownConfig;
        final io.quarkus.arc.runtime.BeanContainer beanContainerValue = (io.quarkus.arc.runtime.BeanContainer) context
                .getValue("proxykey247");
        final java.util.function.Supplier vertxSupplierValue = (java.util.function.Supplier) context.getValue("proxykey81");
        final io.quarkus.runtime.RuntimeValue routerValue1 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey94");
        final io.quarkus.runtime.RuntimeValue routerValue2 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey95");
        // Both path arguments are the root "/".
        final String pathValue = "/";
        final String pathValue2 = "/";
        final io.quarkus.runtime.LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        final boolean flagValue = false;
        final io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilterValue = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context
                .getValue("proxykey285");
        // This is the same object the thread-pool task stored under proxykey74, read here only as
        // a plain Executor.
        final java.util.concurrent.Executor defaultExecutorValue = (java.util.concurrent.Executor) context
                .getValue("proxykey74");
        recorder.finalizeRouter(beanContainerValue, handlerConsumer, list, vertxSupplierValue, liveReloadConfigValue,
                emptyOptionalValue, routerValue1, routerValue2, null, pathValue,
                pathValue2, launchModeValue, flagValue, null,
                gracefulShutdownFilterValue, shutdownConfigValue, defaultExecutorValue);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
