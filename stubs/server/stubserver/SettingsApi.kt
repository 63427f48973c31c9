// Stand-in for the real backend (not the product's server): profile, cards list, card switch, password change and logout (#2, #4, #6, #20, #22).
package stubserver

class SettingsApi(server: StubServer)
