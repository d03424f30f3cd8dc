/*
 * Starts the bean container, whose beans come from Default_ComponentsProvider, and stores the bean
 * container under proxykey247. The path permissions are set up once the container exists.
 */
package io.quarkus.deployment.steps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;
import io.quarkus.vertx.runtime.VertxRecorder;

/**
 * Stores the BeanContainer that the Elytron realm task and the servlet task read back, so both of
 * them must run after this one.
 */
public class ArcProcessor$generateResources844392269 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        // $quarkus$createArray always returns an empty array, and deploy_0 never reads its
        // arguments.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final ArcRecorder recorder = new ArcRecorder();
        // The shutdown context must already be in the startup context under its class name; a
        // value of another type fails the cast.
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext");
        // The named policies a path permission can use: the three built-in ones and every role policy.
        final Map<String, Supplier<HttpSecurityPolicy>> policies = new HashMap<>();
        policies.put("deny", new SupplierImpl<>(new DenySecurityPolicy()));
        policies.put("permit", new SupplierImpl<>(new PermitSecurityPolicy()));
        policies.put("authenticated", new SupplierImpl<>(new AuthenticatedHttpSecurityPolicy()));
        // Role policies are put after the three built-ins, so a role policy named "deny", "permit"
        // or "authenticated" replaces the built-in of that name.
        Config.HttpBuildTimeConfig.auth.rolePolicy.forEach((name, policy) -> policies.put(name,
                new SupplierImpl<>(new RolesAllowedHttpSecurityPolicy(policy.rolesAllowed))));
        final HttpSecurityRecorder securityRecorder = new HttpSecurityRecorder(
                new RuntimeValue<>(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig);
        try {
            final ArcContainer container = recorder.initContainer(shutdownContext, new VertxRecorder().currentContextFactory());
            // No static supplier beans are registered here; the map is empty.
            recorder.initStaticSupplierBeans(Map.of());
            // initPermissions is evaluated before initBeanContainer, and its result is the only
            // entry of the list handed to it.
            context.putValue("proxykey247", recorder.initBeanContainer(container,
                    List.of(securityRecorder.initPermissions(Config.HttpBuildTimeConfig, policies))));
        } catch (Exception e) {
            // deploy_0 declares no checked exceptions, so any exception from container start is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
