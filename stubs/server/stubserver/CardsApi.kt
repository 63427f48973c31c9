// Stand-in for the real backend (not the product's server): my card's benefits, cards, favourites, codes and redemptions (#5, #10, #12-#14, #18, #19).
package stubserver

class CardsApi(server: StubServer)
