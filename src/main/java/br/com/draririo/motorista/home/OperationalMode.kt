package br.com.draririo.motorista.home

/**
 * verifyFabIcon treats only Tour specially; every other mode gets the filter icon.
 */
enum class OperationalMode {
  Normal,
  Tour,
  NearBy,
  TexWayTour,
}
