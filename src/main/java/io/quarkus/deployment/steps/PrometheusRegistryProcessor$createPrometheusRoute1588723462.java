/*
 * Stores the customizers and handlers of the four metrics routes: the Prometheus routes for /metrics
 * and /metrics/*, and the fallback routes that refuse any other Accept.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final PrometheusRecorder recorder = new PrometheusRecorder();
        context.putValue("proxykey24", recorder.route());
        context.putValue("proxykey53", recorder.getHandler());
        context.putValue("proxykey59", recorder.route());
        context.putValue("proxykey60", recorder.getHandler());
        context.putValue("proxykey61", recorder.fallbackRoute());
        context.putValue("proxykey63", recorder.getFallbackHandler());
        context.putValue("proxykey75", recorder.fallbackRoute());
        context.putValue("proxykey76", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
