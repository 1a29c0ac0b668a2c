package br.com.draririo.motorista.texWay

/**
 * Declares only the type, with no members or state of its own.
 */
class TexWayActivityApiModelOutline0
