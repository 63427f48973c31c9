// Stand-in for the real backend (not the product's server): states, business types, stores, branches and search (#7, #8, #9, #11, #16, #17).
package stubserver

class CatalogApi(server: StubServer)
