package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IRoute

/**
 * Route() with no arguments stands for "no active route": its id is null, which callers test
 * before reading the route's deliveries.
 */
class Route(
    var id: String? = null
) : IRoute
