/*
 * The application: reads the configuration, then runs every startup task in order on one shared
 * StartupContext. Stopping closes that context, which runs the shutdown tasks the startup tasks
 * registered.
 */
package io.quarkus.runner;

import java.util.List;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * The context lives in a field so that doStop closes the same StartupContext that the tasks in
 * doStart filled and registered shutdown work on.
 */
public class ApplicationImpl extends Application {

    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // Configuration is built before any task runs because tasks read the static Config roots
        // directly, for example eventLoopCount reads Config.VertxConfiguration.
        Config.createRunTimeConfig();
        context = new StartupContext();
        context.setCommandLineArguments(args);
        try {
            // The order of this list is the dependency order: a task that reads a context value
            // must come after the task that stores it. For example, createVertxThreadFactory
            // stores proxykey22 and proxykey26 before ThreadPoolSetup builds the executor from
            // them, and eventLoopCount stores its supplier before openSocket reads it.
            for (StartupTask task : List.of(new LoggingResourceProcessor$setupLoggingRuntimeInit217128813(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new ArcProcessor$generateResources844392269(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new VertxBinderProcessor$build1514299033(),
                    new MicrometerProcessor$createRootRegistry1773181276(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxCoreProcessor$build1776260624(),
                    new VertxProcessor$build609260703(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new ElytronPropertiesProcessor$configureMPRealmConfig462777591(),
                    new HttpSecurityProcessor$initFormAuth296687860(),
                    new ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056(),
                    new VertxHttpProcessor$cors1355075351(),
                    new PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                    new SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1687788508(),
                    new UndertowBuildStep$build767851419(),
                    new UndertowBuildStep$boot761526869(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter1136011590(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new VertxHttpProcessor$openSocket1866188241(),
                    new LifecycleEventsBuildStep$startupEvent1144526294())) {
                task.deploy(context);
            }
        } catch (RuntimeException | Error e) {
            // When a task fails, the context is closed so the shutdown tasks registered by earlier
            // tasks still run, and then the same exception is rethrown to the caller.
            context.close();
            throw e;
        }
        // This is reached only after every task has deployed without throwing.
        Timing.printStartupTime(getName(), "1.0", "2.16.12.Final", "cdi, micrometer, security, servlet, smallrye-health, vertx",
                List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        // doStart passes this name to the startup-time message.
        return "web-service";
    }
}
