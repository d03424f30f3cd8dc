/*
 * The beans of the container, each created as injection would: the fields and constructor
 * arguments a bean injects are taken from the container, then its post-construct method runs.
 * Synthetic beans take their instance from the suppliers the startup tasks hand to ArcRecorder.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.enterprise.context.*;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

import org.eclipse.microprofile.health.*;
import org.jboss.logging.Logger;
import org.wildfly.security.authz.RoleDecoder;

import io.micrometer.core.instrument.Clock;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.prometheus.client.CollectorRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.elytron.security.runtime.*;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.*;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.undertow.runtime.QuarkusIdentityManager;
import io.quarkus.undertow.runtime.ServletHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.*;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.Wellness;
import io.undertow.security.idm.IdentityManager;
import io.vertx.ext.web.RoutingContext;

/**
 * Each call to getComponents builds new Default_Bean objects, but a creator lambda runs only when
 * its bean's instance is first needed. It reaches other beans through c(), so it needs a started
 * container that holds the beans it asks for.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Default_Bean adds Any to the qualifier given here, so each bean below carries exactly
        // two qualifiers. Passing Any itself as the qualifier would make Set.of throw
        // IllegalArgumentException for a duplicate element.
        Default d = Default.Literal.INSTANCE;
        // The trailing classes of each Default_Bean are the types it is found by, and its
        // qualifier decides which select call matches it. For example, ShutdownReadinessCheck has
        // Readiness and type HealthCheck, so the reporter's readiness lookup finds it, and through
        // Any so does its allHealthChecks lookup.
        List<Default_Bean<?>> beans = List.of(
                new Default_Bean<>(SmallRyeHealthReporter.class, ApplicationScoped.class, d, () -> {
                    // The reporter is built by hand and its fields are filled by name.
                    // postConstruct is called only after all six fields are set. A field renamed
                    // in SmallRyeHealthReporter makes creation fail with IllegalStateException.
                    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                    inject(reporter, "livenessChecks", c().select(HealthCheck.class, Liveness.Literal.INSTANCE));
                    inject(reporter, "readinessChecks", c().select(HealthCheck.class, Readiness.Literal.INSTANCE));
                    inject(reporter, "wellnessChecks", c().select(HealthCheck.class, Wellness.Literal.INSTANCE));
                    inject(reporter, "startupChecks",
                            c().select(HealthCheck.class, Startup.Literal.INSTANCE));
                    // This matches every HealthCheck bean, whatever its other qualifier, since
                    // every Default_Bean carries Any.
                    inject(reporter, "allHealthChecks", c().select(HealthCheck.class, Any.Literal.INSTANCE));
                    inject(reporter, "beanManager", c().beanManager());
                    reporter.postConstruct();
                    return reporter;
                }, SmallRyeHealthReporter.class),
                new Default_Bean<>(ShutdownReadinessCheck.class, Singleton.class, Readiness.Literal.INSTANCE,
                        ShutdownReadinessCheck::new, ShutdownReadinessCheck.class, HealthCheck.class),
                new Default_Bean<>(PrometheusMeterRegistryProducer.class, Singleton.class, d,
                        () -> new PrometheusMeterRegistryProducer().registry(
                                new PrometheusMeterRegistryProvider().configure(Config.PrometheusRuntimeConfig),
                                new CollectorRegistry(true), Optional.empty(), Clock.SYSTEM),
                        PrometheusMeterRegistry.class, MeterRegistry.class),
                new Default_Bean<>(HttpBinderConfiguration.class, Singleton.class, d, () -> synthetic(HttpBinderConfiguration.class),
                        HttpBinderConfiguration.class),
                new Default_Bean<>(FormAuthenticationMechanism.class, Singleton.class, d,
                        () -> synthetic(FormAuthenticationMechanism.class), FormAuthenticationMechanism.class,
                        HttpAuthenticationMechanism.class),
                new Default_Bean<>(CurrentVertxRequest.class, RequestScoped.class, d, CurrentVertxRequest::new,
                        CurrentVertxRequest.class).proxy(bean -> new CurrentVertxRequest() {
                            // Every override forwards to bean.current(), which looks up the
                            // request context active at the moment of the call. The proxy's own
                            // inherited state is never used.
                            @Override
                            public RoutingContext getCurrent() {
                                // Two requests calling this through their proxies each get the
                                // RoutingContext held by their own request's instance.
                                return bean.current().getCurrent();
                            }

                            @Override
                            public CurrentVertxRequest setCurrent(RoutingContext current) {
                                // The value returned is whatever the request's instance returns,
                                // not this proxy.
                                return bean.current().setCurrent(current);
                            }

                            @Override
                            public CurrentVertxRequest setCurrent(RoutingContext current, Object other) {
                                return bean.current().setCurrent(current, other);
                            }

                            @Override
                            public Object getOtherHttpContextObject() {
                                return bean.current().getOtherHttpContextObject();
                            }

                            @Override
                            public void setOtherHttpContextObject(Object other) {
                                bean.current().setOtherHttpContextObject(other);
                            }
                        }),
                new Default_Bean<CurrentIdentityAssociation>(SecurityIdentityAssociation.class, RequestScoped.class, d,
                        () -> inject(new SecurityIdentityAssociation(), "identityProviderManager",
                                c().instance(IdentityProviderManager.class).get()),
                        CurrentIdentityAssociation.class).proxy(bean -> (CurrentIdentityAssociation) Proxy.newProxyInstance(
                                getClass().getClassLoader(), new Class<?>[] { CurrentIdentityAssociation.class },
                                (proxy, method, args) -> method.invoke(bean.current(), args))),
                new Default_Bean<>(ServletHttpSecurityPolicy.class, Singleton.class, d, ServletHttpSecurityPolicy::new,
                        ServletHttpSecurityPolicy.class, HttpSecurityPolicy.class),
                new Default_Bean<>(PathMatchingHttpSecurityPolicy.class, Singleton.class, d,
                        PathMatchingHttpSecurityPolicy::new, PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class),
                new Default_Bean<>(HttpAuthenticator.class, Singleton.class, d,
                        () -> construct(HttpAuthenticator.class, c().instance(IdentityProviderManager.class).get(),
                                c().select(PathMatchingHttpSecurityPolicy.class),
                                c().select(HttpAuthenticationMechanism.class), c().select(IdentityProvider.class)),
                        HttpAuthenticator.class),
                new Default_Bean<>(HttpAuthorizer.class, Singleton.class, d,
                        () -> construct(HttpAuthorizer.class, c().instance(HttpAuthenticator.class).get(),
                                c().instance(IdentityProviderManager.class).get(),
                                c().instance(AuthorizationController.class).get(), c().select(HttpSecurityPolicy.class)),
                        HttpAuthorizer.class),
                new Default_Bean<>(IdentityProviderManagerCreator.class, ApplicationScoped.class, d, () -> {
                    // The bean's instance is the IdentityProviderManager returned by ipm(), not
                    // this creator, so both lists must be injected before ipm() is called.
                    IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
                    inject(creator, "identityProviders", c().select(IdentityProvider.class));
                    // inject returns its target, so ipm() runs right after the augmentors field is
                    // set.
                    return inject(creator, "augmentors", c().select(SecurityIdentityAugmentor.class)).ipm();
                }, IdentityProviderManager.class),
                new Default_Bean<>(AuthorizationController.class, Singleton.class, d, AuthorizationController::new,
                        AuthorizationController.class),
                new Default_Bean<>(QuarkusIdentityManager.class, Singleton.class, d, () -> {
                    // The log field gets a plain Logger for this class, not a bean from the
                    // container.
                    QuarkusIdentityManager manager = new QuarkusIdentityManager();
                    inject(manager, "log", Logger.getLogger(QuarkusIdentityManager.class));
                    // Looking up IdentityProviderManager creates that bean if its context holds
                    // none yet.
                    return inject(manager, "ipm", c().instance(IdentityProviderManager.class).get());
                }, QuarkusIdentityManager.class, IdentityManager.class),
                new Default_Bean<>(ElytronSecurityDomainManager.class, ApplicationScoped.class, d,
                        ElytronSecurityDomainManager::new, ElytronSecurityDomainManager.class),
                new Default_Bean<>(ElytronPasswordIdentityProvider.class, ApplicationScoped.class, d,
                        () -> inject(new ElytronPasswordIdentityProvider(), "domain",
                                c().instance(ElytronSecurityDomainManager.class).get().getDomain()),
                        ElytronPasswordIdentityProvider.class, IdentityProvider.class),
                new Default_Bean<>(ElytronTrustedIdentityProvider.class, ApplicationScoped.class, d,
                        () -> inject(new ElytronTrustedIdentityProvider(), "domain",
                                c().instance(ElytronSecurityDomainManager.class).get().getDomain()),
                        ElytronTrustedIdentityProvider.class, IdentityProvider.class),
                new Default_Bean<>(DefaultRoleDecoder.class, ApplicationScoped.class, d, () -> {
                    DefaultRoleDecoder decoder = new DefaultRoleDecoder();
                    // With quarkus.security.roles-claim-name=roles the field becomes "roles"; if
                    // the key is absent, orElse gives "groups". The value is read each time this
                    // bean is created.
                    inject(decoder, "groupsAttribute", org.eclipse.microprofile.config.ConfigProvider.getConfig()
                            .getOptionalValue("quarkus.security.roles-claim-name", String.class).orElse("groups"));
                    // DefaultRoleDecoder is registered only under its own class, so this
                    // RoleDecoder lookup never matches the bean being created.
                    return inject(decoder, "userInstances", c().select(RoleDecoder.class, Any.Literal.INSTANCE));
                }, DefaultRoleDecoder.class));
        // List.copyOf yields an unmodifiable list, and the other collections are empty. The name
        // set includes Liveness, Readiness, Startup and Wellness, the qualifiers used by the
        // health lookups above.
        return new Components(List.copyOf(beans), List.of(), List.of(), Map.of(), List::of, Map.of(),
                Set.of("javax.enterprise.inject.Default", "javax.enterprise.inject.Any", "javax.inject.Named",
                        "javax.enterprise.context.Initialized", "javax.enterprise.context.BeforeDestroyed",
                        "javax.enterprise.context.Destroyed", "io.quarkus.micrometer.runtime.MeterFilterConstraint",
                        "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Readiness",
                        "org.eclipse.microprofile.health.Startup", "io.smallrye.health.api.Wellness",
                        "io.smallrye.health.api.HealthGroup"));
    }

    /**
     * Resolved on every call, so a creator uses the container current when it runs, not the one
     * current when getComponents ran.
     */
    private static ArcContainer c() {
        return Arc.container();
    }

    @SuppressWarnings("unchecked")
    private static <T> T synthetic(Class<T> beanClass) {
        // The supplier is looked up by class name and must already have been stored by
        // initRuntimeSupplierBeans. The Micrometer task stores the one for
        // HttpBinderConfiguration, and the HTTP security task stores the one for
        // FormAuthenticationMechanism.
        return (T) ArcRecorder.supplierMap.get(beanClass.getName()).get();
    }

    private static <T> T inject(T target, String field, Object value) {
        try {
            // getDeclaredField searches only the target's runtime class, so a field inherited from
            // a superclass is not found. The NoSuchFieldException then ends up as
            // IllegalStateException.
            Field f = target.getClass().getDeclaredField(field);
            // Lets set write fields that are not public.
            f.setAccessible(true);
            // A value of the wrong type makes set throw IllegalArgumentException. That is not a
            // ReflectiveOperationException, so it passes through unwrapped.
            f.set(target, value);
            // Returning the target lets a creator end with return inject(...).
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T construct(Class<T> beanClass, Object... args) {
        try {
            // getDeclaredConstructors returns constructors in no set order, so beanClass must
            // declare exactly one. The args must match its parameters in order; for example,
            // HttpAuthorizer gets the authenticator, manager, controller and policy selection in
            // that order.
            Constructor<T> constructor = (Constructor<T>) beanClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // An exception thrown by the constructor arrives as InvocationTargetException and is
            // wrapped below. A wrong argument count or type gives an unwrapped
            // IllegalArgumentException instead.
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
