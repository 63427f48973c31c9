// Stand-in for the real backend (not the product's server): registration, card verification and the push token (#3, #15, #23).
package stubserver

class WelcomeApi(server: StubServer)
