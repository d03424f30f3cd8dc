/*
 * The config roots that the startup tasks read, filled from the runtime configuration (application
 * properties, system properties, environment) when the application starts.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Optional;

import io.quarkus.elytron.security.runtime.MPRealmRuntimeConfig;
import io.quarkus.elytron.security.runtime.SecurityUsersConfig;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

/**
 * Each root is a public static field set by createRunTimeConfig; startup tasks read these fields
 * afterwards, and they stay null until that method has run.
 */
public class Config {

    public static ThreadPoolConfig ThreadPoolConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig_2;
    public static VertxConfiguration VertxConfiguration;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static MicrometerConfig MicrometerConfig;
    public static HttpServerConfig HttpServerConfig;
    public static HttpClientConfig HttpClientConfig;
    public static VertxConfig VertxConfig;
    public static PrometheusRuntimeConfig PrometheusRuntimeConfig;
    public static SecurityUsersConfig SecurityUsersConfig;
    public static MPRealmRuntimeConfig MPRealmRuntimeConfig;
    public static SmallRyeHealthRuntimeConfig SmallRyeHealthRuntimeConfig;

    public static void createRunTimeConfig() {
        // The built config is registered with QuarkusConfigFactory before the roots are filled, so
        // configuration read elsewhere during startup uses the same sources.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        // Each root is a fresh instance filled from the same config, so no root depends on
        // another. A prefix can repeat, as quarkus.http and quarkus.log do, where a runtime class
        // and a build-time class read their own items under one prefix.
        ThreadPoolConfig = root(config, "quarkus.thread-pool", new ThreadPoolConfig());
        HttpConfiguration_2 = root(config, "quarkus.http", new HttpConfiguration());
        HttpBuildTimeConfig = root(config, "quarkus.http", new HttpBuildTimeConfig());
        ServletRuntimeConfig_2 = root(config, "quarkus.servlet", new ServletRuntimeConfig());
        VertxConfiguration = root(config, "quarkus.vertx", new VertxConfiguration());
        LiveReloadConfig_2 = root(config, "quarkus.live-reload", new LiveReloadConfig());
        ShutdownConfig = root(config, "quarkus.shutdown", new ShutdownConfig());
        LogConfig = root(config, "quarkus.log", new LogConfig());
        LogBuildTimeConfig = root(config, "quarkus.log", new LogBuildTimeConfig());
        ConsoleRuntimeConfig = root(config, "quarkus.console", new ConsoleRuntimeConfig());
        MicrometerConfig = root(config, "quarkus.micrometer", new MicrometerConfig());
        HttpServerConfig = root(config, "quarkus.micrometer.binder.http-server", new HttpServerConfig());
        HttpClientConfig = root(config, "quarkus.micrometer.binder.http-client", new HttpClientConfig());
        VertxConfig = root(config, "quarkus.micrometer.binder.vertx", new VertxConfig());
        PrometheusRuntimeConfig = root(config, "quarkus.micrometer.export.prometheus", new PrometheusRuntimeConfig());
        SecurityUsersConfig = root(config, "quarkus.security.users", new SecurityUsersConfig());
        MPRealmRuntimeConfig = root(config, "quarkus.security.users.embedded", new MPRealmRuntimeConfig());
        SmallRyeHealthRuntimeConfig = root(config, "quarkus.smallrye-health", new SmallRyeHealthRuntimeConfig());
    }

    /**
     * ConfigInstantiator fills the object first, and fill then covers only the gaps it leaves. A
     * reflection failure becomes an IllegalStateException, which aborts startup before any task
     * runs.
     */
    private static <T> T root(SmallRyeConfig config, String prefix, T root) {
        ConfigInstantiator.handleObject(root);
        try {
            fill(config, prefix, root, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    // ConfigInstantiator leaves two gaps, filled here: the items of a group whose class name ends in
    // neither Config nor Configuration stay unread, and an Optional item keeps no default.
    private static void fill(SmallRyeConfig config, String prefix, Object o, boolean unread)
            throws ReflectiveOperationException {
        // getFields returns only public fields, inherited ones included, so non-public fields keep
        // whatever ConfigInstantiator set.
        for (Field f : o.getClass().getFields()) {
            ConfigItem item = f.getAnnotation(ConfigItem.class);
            // Static and final fields hold no per-instance item, and Field.set would throw
            // IllegalAccessException on a final field.
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                continue;
            }
            // Without an explicit name, a hyphen goes in at each lowercase-to-uppercase boundary
            // and the result is lowercased: a field maxThreads under quarkus.thread-pool becomes
            // quarkus.thread-pool.max-threads, while HTTPPort becomes httpport because it has no
            // such boundary.
            String name = prefix + "." + (item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                    ? f.getName().replaceAll("([a-z])([A-Z])", "$1-$2").toLowerCase()
                    : item.name());
            Object value = f.get(o);
            // A group is filled under its own name. Its unread flag comes from the runtime class
            // of that group alone: a group class named Limits gets true, so every item in it is
            // read here, while FormAuthConfig gets false. The flag is computed again for each
            // nested group.
            if (f.getType().isAnnotationPresent(ConfigGroup.class)) {
                String group = value.getClass().getSimpleName();
                fill(config, name, value, !group.endsWith("Config") && !group.endsWith("Configuration"));
            } else if (value instanceof Map) {
                // Only map entries whose values are group instances are filled, each under the map
                // key as the next name segment. Entries with null or plain values are left as they
                // are.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null && entry.getValue().getClass().isAnnotationPresent(ConfigGroup.class)) {
                        fill(config, name + "." + entry.getKey(), entry.getValue(), false);
                    }
                }
            } else if (item != null && (unread || Optional.empty().equals(value))) {
                // For an Optional item, the element type from the generic signature is what gets
                // read; any other item is read as the field's own type.
                boolean optional = f.getType() == Optional.class;
                Type type = optional ? ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] : f.getType();
                // An element type that is itself parameterized, such as List<String>, is not a
                // Class, so the item is skipped and keeps its earlier value.
                if (!(type instanceof Class)) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<Object> itemClass = (Class<Object>) type;
                Optional<Object> read = config.getOptionalValue(name, itemClass);
                // If the property is absent and the item declares a default, that string is
                // converted with the converter for the type; if no converter is found, read stays
                // empty.
                if (read.isEmpty() && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                    read = config.getConverter(itemClass).map(c -> c.convert(item.defaultValue()));
                }
                // An Optional field receives the Optional itself, which may be empty. Any other
                // field keeps its earlier value when nothing was read or defaulted.
                f.set(o, optional ? read : read.orElse(value));
            }
        }
    }
}
