package br.com.draririo.motorista.ticketNotification.data

import br.com.draririo.motorista.home.R

/**
 * Each attachment option pairs a display label with its drawable icon.
 */
enum class TicketAttachment(val documentName: String, val iconRes: Int) {
    Audio("Áudio", R.drawable.ic_audio),
    Camera("Câmera", R.drawable.ic_camera),
    Document("Documento", R.drawable.ic_documento),
    Gallery("Galeria", R.drawable.ic_galeria)
}
