package com.alviren.mclaren.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.api.StandInApiServer
import stubs.evrato.EvratoStandIn

/**
 * Robolectric as the app's host: like the platform, it installs the manifest's content providers
 * (androidx.startup's initializers, Firebase's init provider) before Application.onCreate, and binds
 * the real services the app binds to (Firebase's session lifecycle service). The Evrato stand-in host
 * is one server for the whole JVM, up before any Application starts (the app configures the Evrato
 * SDK at start): its classes are shared with the tests rather than loaded again in each sandbox.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Runs once for each test class the runner is built for; the property and the handler are
     * process-wide, so later runs find them already in place.
     */
    init {
        // Robolectric otherwise connects every bindService with a null binder: Firebase's session
        // client then throws on a background thread at the next activity pause, and Crashlytics'
        // uncaught-exception handler ends the whole test JVM with System.exit.
        System.setProperty("robolectric.bindRealServices", "true")
        // Crashlytics hands an uncaught exception on to the default handler it found at start and calls
        // System.exit when there was none; the platform's handler ends only the app, so here the
        // exception is printed and the test JVM goes on.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Installed only when nothing else claimed the default handler, so a handler set
            // earlier in the JVM is left alone.
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught exception in ${thread.name}")
                e.printStackTrace()
            }
        }
        // Reading the property forces the one shared host to start in the runner's class loader,
        // before any sandbox or Application exists.
        EvratoStandIn.shared
    }

    /**
     * Leaving stubs.evrato to the parent loader means the sandbox sees the same classes, and
     * therefore the same running instance, as the runner.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.evrato")
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Robolectric passes an AndroidSandbox here; the setter on its test environment is reached
        // by name and invoked reflectively.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The app reads the API stand-in's address when it starts, so the server is up before the first
        // Application, whichever test class runs first (a class may have pointed the app elsewhere).
        if (System.getProperty(StandInApiServer.HOST_PROPERTY) == null) {
            // bootstrappedClass returns the sandbox's copy of StandIns; calling getApi on its
            // INSTANCE forces the lazy server, which sets the host property as it starts.
            val standIns = sandbox.bootstrappedClass<Any>(StandIns::class.java)
            standIns.getMethod("getApi").invoke(standIns.getField("INSTANCE").get(null))
        }
        // Compose's AndroidUiDispatcher.Main, on which LazyPagingItems take in their pages, lives as long as the
        // sandbox, while Robolectric empties the main looper after each test: a dispatch still pending then leaves
        // it waiting for a message that is gone, and every later test's paged lists stay on their loading state.
        // Each test starts it with nothing scheduled, without the tasks the last one left.
        val uiDispatcher = sandbox.bootstrappedClass<Any>(AndroidUiDispatcher::class.java)
        // Reads the lazy holder behind Main without forcing it, so a sandbox that never used Main
        // does not create it here.
        val main = uiDispatcher.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        // An uncreated Main has no queue to clear.
        if (main.isInitialized()) {
            // Main is a CoroutineContext, and its ContinuationInterceptor element is the
            // dispatcher object that owns the queue and flag.
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
            fun field(name: String) = uiDispatcher.getDeclaredField(name).apply { isAccessible = true }
            // Holds the dispatcher's own lock so that clearing the queue and resetting the flag
            // cannot interleave with a dispatch on another thread.
            synchronized(field("lock").get(dispatcher)!!) {
                (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
                // With the flag false, the next dispatch schedules a fresh trampoline on the new
                // test's looper instead of assuming one is still pending.
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            }
        }
        // Robolectric makes each test's Application, whose onCreate starts Koin, here, before the test's @Before; the
        // @After stops it. A failure before that @After (in a rule, or in the Application) leaves Koin started, and every
        // later Application would then fail with "Koin already started" before its own @After, to the end of the run.
        val koin = sandbox.bootstrappedClass<Any>(GlobalContext::class.java)
        // Stopped through the sandbox's GlobalContext, which is the one the sandboxed Application
        // starts.
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        // The Application, and with it Koin, is created inside this call, so the scope lookup has
        // to come after it.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Keeps the sandbox's AppScope class so that afterTest, which gets no sandbox, can still
        // reach it.
        appScope = sandbox.bootstrappedClass<Any>(AppScope::class.java).also { it.getMethod("started").invoke(null) }
    }

    private var appScope: Class<*>? = null

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // Cancels the scope before Robolectric's own teardown; the safe call skips this when
        // beforeTest never got that far.
        appScope?.getMethod("ended")?.invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * The Application scope of the test that runs, cancelled when it ends. Robolectric leaves an ended test's objects in
 * place, and the app's long-lived coroutines in that scope go on: work still under way on another thread (a feed page
 * mapped, which asks the Evrato launcher for a preload) resumes them on the main looper in a later test, where the
 * old launcher builds an ExperienceView of the old Application.
 */
object AppScope {
    /**
     * Holds only the scope of the test currently running.
     */
    private var current: CoroutineScope? = null

    @JvmStatic
    fun started() {
        // Yields null when Koin is not started or has no scope under that name, and ended then
        // does nothing.
        current = GlobalContext.getOrNull()?.getOrNull(named("com.alviren.mclaren.di.ApplicationScope"))
    }

    @JvmStatic
    fun ended() {
        // Cancelling stops the app's long-lived coroutines so none of them resumes in a later
        // test.
        current?.cancel()
        current = null
    }
}
