// Stand-in for the app's HTTP API, which can't be had here: runs the stand-in server on its own until stopped.
package stubs.api

/**
 * `stubs.api.MainKt [port]` (0 or none = any free port): starts the server, prints its host:port (the value for
 * -Dmclaren.standin.host) as the first line of standard output, and serves until the process is ended.
 */
fun main(args: Array<String>) {
    val server = StandInApiServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println(server.hostPort)
    System.out.flush()
    Thread.currentThread().join()
}
