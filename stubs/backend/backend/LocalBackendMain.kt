// Local backend (test support, not part of the app): command-line start of the local backend.
// Prints the base URL, the socket URLs, the server config JSON to store in the app, the RSA key
// and, with an email and password as arguments, registers that account; runs until stopped.
package backend

fun main(args: Array<String>) {
    val backend = LocalBackend.start()
    if (args.size >= 2) backend.registerAccount(args[0], args[1])
    println("local backend: " + backend.baseUrl)
    println("live socket:   " + backend.liveSocketUrl + LocalBackend.SOCKET_PATH)
    println("clink socket:  " + backend.clinkSocketUrl + LocalBackend.SOCKET_PATH)
    println("server config: " + backend.serverConfigJson())
    println("rsa modulus:   " + backend.rsaModulusHex)
    println("rsa exponent:  " + backend.rsaExponentHex)
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    Thread.currentThread().join()
}
