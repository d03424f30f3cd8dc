/*
 * When the embedded users realm is enabled, creates it, loads the configured users and roles into it,
 * builds the security domain on it and hands the domain to the identity providers.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.elytron.security.runtime.ElytronPropertiesFileRecorder;
import io.quarkus.elytron.security.runtime.ElytronRecorder;
import io.quarkus.elytron.security.runtime.MPRealmConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ElytronPropertiesProcessor$configureMPRealmConfig462777591 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ElytronPropertiesProcessor.configureMPRealmConfig");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arguments) {
        final MPRealmConfig realmConfig = Config.SecurityUsersConfig.embedded;
        // With the realm disabled, the task returns at once: no realm or domain is built and
        // proxykey247 is not read.
        if (!realmConfig.enabled) {
            return;
        }
        final ElytronPropertiesFileRecorder recorder = new ElytronPropertiesFileRecorder();
        final ElytronRecorder elytronRecorder = new ElytronRecorder();
        // createRealm runs outside the try, so an unchecked exception from it propagates without
        // being wrapped.
        final RuntimeValue<org.wildfly.security.auth.server.SecurityRealm> realm = recorder.createRealm(realmConfig);
        try {
            // Users and roles are loaded into the realm before the next statement builds the
            // domain on it.
            elytronRecorder.runLoadTask(recorder.loadRealm(realm, realmConfig, Config.MPRealmRuntimeConfig));
            // Evaluated inside out: configureDomainBuilder, then buildDomain, then
            // setDomainForIdentityProvider. It uses the container stored under proxykey247, which
            // the bean container task must already have stored.
            elytronRecorder.setDomainForIdentityProvider((BeanContainer) context.getValue("proxykey247"),
                    elytronRecorder.buildDomain(elytronRecorder.configureDomainBuilder(realmConfig.realmName, realm)));
        } catch (Exception e) {
            // Any exception from loading or domain setup is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
