package net.talladex.carrier.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import net.talladex.carrier.firebase.FirebaseAppTester;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public abstract class MainVariantModuleKt {
    public static final org.koin.core.module.Module mainVariantModule;

    // Registers FirebaseAppTester as a singleton in the root scope.
    static {
        org.koin.core.module.Module module = new org.koin.core.module.Module();
        // The factory ignores scope and parameters because FirebaseAppTester has no dependencies.
        Function2<Scope, ParametersHolder, FirebaseAppTester> factory =
                (scope, params) -> new FirebaseAppTester();
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // Singleton kind means one shared instance, reused for every lookup.
        Kind kind = Kind.Singleton;
        // The null argument is the qualifier, so the bean is registered unnamed under its class
        // type in the root scope.
        BeanDefinition definition = new BeanDefinition(rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(FirebaseAppTester.class), null, factory, kind);
        // Indexing by primary type is what lets get<FirebaseAppTester>() resolve this definition.
        module.indexPrimaryType(new SingleInstanceFactory(definition, 0));
        mainVariantModule = module;
    }
}
