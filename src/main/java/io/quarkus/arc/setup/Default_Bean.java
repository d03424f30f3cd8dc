/*
 * One bean of the container: its class, scope, qualifiers, types and the function that creates its
 * instance. A bean with a proxy hands out the proxy, which looks the instance up in the active
 * context on every call; any other bean hands out the instance of its context.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

public class Default_Bean<T> implements InjectableBean<T> {

    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Annotation> qualifiers;
    private final Set<Type> types;
    private final Supplier<T> creator;
    private Function<Default_Bean<T>, T> proxy;

    public Default_Bean(Class<?> beanClass, Class<? extends Annotation> scope, Annotation qualifier, Supplier<T> creator,
            Class<?>... types) {
        this.beanClass = beanClass;
        this.scope = scope;
        this.qualifiers = Set.of(qualifier, Any.Literal.INSTANCE);
        this.types = Set.of(types);
        this.creator = creator;
    }

    public Default_Bean<T> proxy(Function<Default_Bean<T>, T> proxy) {
        this.proxy = proxy;
        return this;
    }

    public T current() {
        return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return proxy != null ? proxy.apply(this) : current();
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return creator.get();
    }

    @Override
    public String getIdentifier() {
        return beanClass.getName();
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }
}
