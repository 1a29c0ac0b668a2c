/*
 * Network kinds that NetworkChecker reports, with cellular split by generation.
 */
package br.com.draririo.device_checker.networkChecker

enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, OTHER }
