/*
 * Builds the application's executor at startup. The thread-pool configuration goes into an
 * ExecutorRecorder. The shared StartupContext supplies the shutdown context, a thread factory and
 * a context handler, which are passed to setupRunTime with the NORMAL launch mode. Whatever
 * setupRunTime returns is stored under proxykey74. The Undertow, Vert.x core and router-finalizing
 * tasks all read proxykey74 as their executor, so this task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        final ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchModeValue = LaunchMode.valueOf("NORMAL");
        java.util.concurrent.ThreadFactory threadFactory = (java.util.concurrent.ThreadFactory) context.getValue("proxykey22");
        org.jboss.threads.ContextHandler contextHandler = (org.jboss.threads.ContextHandler) context.getValue("proxykey26");
        // Later tasks cast this value both to ExecutorService and to plain Executor, so
        // setupRunTime's result has to satisfy both casts.
        context.putValue("proxykey74",
                recorder.setupRunTime(shutdownContext, launchModeValue, threadFactory, contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
