package br.com.draririo.motorista.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object Utils {

    /**
     * Builds a new Gson on every access, so no instance is shared.
     */
    val gsonParser: Gson get() =  GsonBuilder().create()
}
