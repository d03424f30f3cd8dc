/*
 * Creates the root meter registry, hands the HTTP metrics config to the Vert.x metrics adapter and
 * adds the Prometheus registry and the JVM and system binders. It runs before the socket opens.
 */
package io.quarkus.deployment.steps;

import java.util.Map;
import java.util.Set;

import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MicrometerProcessor$createRootRegistry1773181276 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // Java resolves a simple name to a variable before a type, so later uses of
        // MicrometerConfig in this method mean this local. checkBinderEnabledWithDefault and
        // binder are therefore read from the configured instance.
        final MicrometerConfig MicrometerConfig = Config.MicrometerConfig;
        final MicrometerRecorder recorder = new MicrometerRecorder();
        final ArcRecorder arcRecorder = new ArcRecorder();
        // The shutdown context must already be stored; configureRegistries receives it at the end.
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        // The root registry is created here, before configureRegistries runs at the end of the
        // method.
        recorder.createRootRegistry(MicrometerConfig, "/", "/");
        // HttpBinderConfiguration is a synthetic bean: its instance comes from this supplier.
        arcRecorder.initRuntimeSupplierBeans(Map.of(HttpBinderConfiguration.class.getName(), arcRecorder.createSupplier(
                recorder.configureHttpMetrics(MicrometerConfig.checkBinderEnabledWithDefault(MicrometerConfig.binder.httpServer),
                        MicrometerConfig.checkBinderEnabledWithDefault(MicrometerConfig.binder.httpClient),
                        Config.HttpServerConfig, Config.HttpClientConfig, Config.VertxConfig))));
        new VertxMeterBinderRecorder().configureBinderAdapter();
        // PrometheusMeterRegistry is the only registry class passed. It is the type under which
        // Default_ComponentsProvider registers the Prometheus producer bean.
        recorder.configureRegistries(MicrometerConfig, Set.of(PrometheusMeterRegistry.class), shutdownContext);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
