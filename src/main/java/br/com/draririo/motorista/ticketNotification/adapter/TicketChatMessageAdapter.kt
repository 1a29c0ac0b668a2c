package br.com.draririo.motorista.ticketNotification.adapter

/**
 * File suffixes, leading dot included, private to this file.
 */
private const val IMAGE_EXTENSION: String = ".jpg"
private const val MP3_EXTENSION: String = ".mp3"
