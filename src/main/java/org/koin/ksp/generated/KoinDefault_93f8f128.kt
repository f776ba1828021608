/*
 * Registers the main view model and the deep-link parser, dispatcher and handlers with Koin as one
 * module, which KoinApplication.defaultModule() loads. The _defaultModule getter calls each define
 * function in turn, and each adds one definition to the receiving Module. The dispatcher gets its
 * handlers list from every DeepLinkHandler binding, so the two handler factories below feed it.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.main.MainViewModel
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcherImpl
import com.alviren.mclaren.main.nav.deeplink.DeepLinkParser
import com.alviren.mclaren.main.nav.deeplink.DeepLinkParserImpl
import com.alviren.mclaren.main.nav.deeplink.handlers.CreateAccountDeepLinkHandler
import com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler
import com.alviren.mclaren.main.nav.deeplink.handlers.SignInDeepLinkHandler
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * A getter, not a stored value, so each read builds a new Module holding all five definitions.
 */
public val _defaultModule: Module
	get() = module { 
		defineComAlvirenMclarenMainMainViewModel()
		defineComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcherImpl()
		defineComAlvirenMclarenMainNavDeeplinkDeepLinkParserImpl()
		defineComAlvirenMclarenMainNavDeeplinkHandlersCreateAccountDeepLinkHandler()
		defineComAlvirenMclarenMainNavDeeplinkHandlersSignInDeepLinkHandler()
	}

public val defaultModule: Module
	get() = _defaultModule

public fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}
/**
* Definition : factory' of 'com.alviren.mclaren.main.MainViewModel'
*/
@ExternalDefinition("com.alviren.mclaren.main")
public fun Module.defineComAlvirenMclarenMainMainViewModel() {
	// A factory, so each resolution of MainViewModel constructs a new instance.
	factory<MainViewModel>() { 
		MainViewModel() }
}
/**
* Definition : Singleton' of 'com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcherImpl'
*/
@ExternalDefinition("com.alviren.mclaren.main.nav.deeplink")
public fun Module.defineComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcherImpl() {
	// This is built on first request only, and the navController and handlers resolved then are
	// kept for the container's lifetime, so a navController missing at that moment stays null.
	single<DeepLinkDispatcherImpl>(createdAtStart = false) { 
		// getOrNull yields null instead of failing when nothing is registered. getAll collects
		// every definition bound to DeepLinkHandler.
		DeepLinkDispatcherImpl(navController = getOrNull(),
				handlers = getAll()) } bind(DeepLinkDispatcher::class)
}
/**
* Definition : Singleton' of 'com.alviren.mclaren.main.nav.deeplink.DeepLinkParserImpl'
*/
@ExternalDefinition("com.alviren.mclaren.main.nav.deeplink")
public fun Module.defineComAlvirenMclarenMainNavDeeplinkDeepLinkParserImpl() {
	single<DeepLinkParserImpl>(createdAtStart = false) { DeepLinkParserImpl() } bind(DeepLinkParser::class)
}
/**
* Definition : factory' of 'com.alviren.mclaren.main.nav.deeplink.handlers.CreateAccountDeepLinkHandler'
*/
@ExternalDefinition("com.alviren.mclaren.main.nav.deeplink.handlers")
public fun Module.defineComAlvirenMclarenMainNavDeeplinkHandlersCreateAccountDeepLinkHandler() {
	// bind adds DeepLinkHandler as a secondary type, which is what lets the dispatcher's getAll
	// find this handler.
	factory<CreateAccountDeepLinkHandler>() { CreateAccountDeepLinkHandler() } bind(DeepLinkHandler::class)
}
/**
* Definition : factory' of 'com.alviren.mclaren.main.nav.deeplink.handlers.SignInDeepLinkHandler'
*/
@ExternalDefinition("com.alviren.mclaren.main.nav.deeplink.handlers")
public fun Module.defineComAlvirenMclarenMainNavDeeplinkHandlersSignInDeepLinkHandler() {
	// Bound the same way, so the dispatcher's list also holds a new SignInDeepLinkHandler.
	factory<SignInDeepLinkHandler>() { SignInDeepLinkHandler() } bind(DeepLinkHandler::class)
}
