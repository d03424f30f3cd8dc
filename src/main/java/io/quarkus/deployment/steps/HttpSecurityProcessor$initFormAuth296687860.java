/*
 * Supplies the form authentication mechanism bean and stores the form post handler (proxykey58), the
 * authentication filter (proxykey30) and the permission check filter (proxykey54).
 */
package io.quarkus.deployment.steps;

import java.util.Map;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.FormAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initFormAuth296687860 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        // This is a separate recorder, built from the same two configs as the one in the bean
        // container task.
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2),
                Config.HttpBuildTimeConfig);
        // The key is the class name, the same key Default_ComponentsProvider.synthetic looks up.
        // This must therefore run before the FormAuthenticationMechanism bean is first created.
        new ArcRecorder().initRuntimeSupplierBeans(Map.of(FormAuthenticationMechanism.class.getName(), recorder.setupFormAuth()));
        context.putValue("proxykey58", recorder.formAuthPostHandler());
        // The filter receives the build-time proactive-authentication flag.
        context.putValue("proxykey30", recorder.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
        context.putValue("proxykey54", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
