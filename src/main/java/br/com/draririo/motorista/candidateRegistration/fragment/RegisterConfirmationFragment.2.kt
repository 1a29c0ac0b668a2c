package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RegisterConfirmationItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration

/**
 * Decides which of CNH and CNH_RG produces an item: false shows CNH, true shows RG, so at most one
 * of the two appears.
 */
private var ignoreCnh = false

/**
 * Maps one registration document to its confirmation card, or null when the name is not handled or
 * its values are missing.
 */
fun RegistrationDocument.itemValueToConfirmationItem(
    registration: Registration
): RegisterConfirmationItem? {
    return when (this.name) {
        "Phone" -> {
            registration.phone?.value
            // If itemValues returns null, the text becomes the string "null"; an empty list throws
            // on get(0).
            RegisterConfirmationItem(
                title = "Telefone",
                icon = R.drawable.ic_hub_phone_registration_list_item,
                listOf(
                    RegisterConfirmationItem.ElementConfirmationItem(
                        registration.itemValues(this.name)?.get(0).toString(),
                        this.documentName,
                        false,
                        "phone",
                        destination = null,
                        args = Bundle().apply {
                            this.putInt("verificationType", 77)
                        },
                        position = true
                    )
                )
            )
        }
        "Email" -> {
            registration.phone?.value
            RegisterConfirmationItem(
                title = "Conta Google",
                icon = R.drawable.ic_hub_email_registration_list_item,
                listOf(
                    RegisterConfirmationItem.ElementConfirmationItem(
                        registration.itemValues(this.name)?.get(0).toString(),
                        this.documentName,
                        true,
                        "email",
                        null,
                        null,
                        true
                    )
                )
            )
        }
        "EmailContact" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Email de Contato",
                    icon = R.drawable.ic_hub_email_registration_list_item,
                    it.map {
                        // Each entry must be "name:value:flag" with at least three colon-separated
                        // parts, or indexing throws. For example, "Nome:Ana:true" gives text
                        // "Ana", label "Nome", position true.
                        val split = it.split(":")
                        RegisterConfirmationItem.ElementConfirmationItem(
                            split[1],
                            split[0],
                            false,
                            "",
                            R.id.editEmailSecFragment2,
                            position = split[2] == "true"
                        )
                    }
                )
            }
        }
        "CNH" -> {
            // When ignoreCnh is true this branch yields null, so the card comes from CNH_RG
            // instead.
            if (!ignoreCnh) {
                registration.itemValues(this.name)?.let {
                    RegisterConfirmationItem(
                        title = "CNH",
                        icon = R.drawable.ic_hub_cnh_registration_list_item,
                        it.map {
                            val split = it.split(":")
                            RegisterConfirmationItem.ElementConfirmationItem(
                                split[1],
                                split[0],
                                false,
                                "",
                                R.id.editCNHFragment2,
                                position = split[2] == "true"
                            )
                        }
                    )
                }
            } else null
        }
        "CNH_RG" -> {
            if (ignoreCnh) {
                // Reads the "RG" values, not this.name, so the CNH_RG entry shows RG data under an
                // RG title.
                registration.itemValues("RG")?.let {
                    RegisterConfirmationItem(
                        title = "RG",
                        icon = R.drawable.ic_hub_cnh_registration_list_item,
                        it.map {
                            val split = it.split(":")
                            RegisterConfirmationItem.ElementConfirmationItem(
                                split[1],
                                split[0],
                                false,
                                "",
                                R.id.editRgFragment2,
                                position = split[2] == "true"
                            )
                        }
                    )
                }
            } else null
        }
        "Address" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Endereço",
                    icon = R.drawable.ic_hub_address_registration_item,
                    it.map {
                        val split = it.split(":")
                        RegisterConfirmationItem.ElementConfirmationItem(
                            split[1],
                            split[0],
                            false,
                            null,
                            position = split[2] == "true",
                            destination = R.id.addressHubFragment
                        )
                    }
                )
            }
        }
        "WorkAreas" -> {
            registration.itemValues(this.name)?.let {
                RegisterConfirmationItem(
                    title = "Região de trabalho",
                    icon = R.drawable.ic_hub_workingarea_registration_list_item,
                    items = it.map {
                        // Work areas are used whole, not split, with an empty label; the "edit"
                        // argument goes to workAreaConfirmation2.
                        RegisterConfirmationItem.ElementConfirmationItem(
                            it,
                            "",
                            false,
                            "",
                            args = Bundle().apply {
                                this.putString("edit", "edit")
                            },
                            position = true,
                            destination = R.id.workAreaConfirmation2
                        )
                    }
                )
            }
        }
        "Selfie" -> {
            registration.itemValues(this.name)
            // Always returns a card, even when no selfie values exist; the image comes from
            // imageUrl, not from items.
            RegisterConfirmationItem(
                title = "Selfie",
                icon = R.drawable.ic_hub_selfie_registration_list_item,
                items = listOf(),
                imageUrl = "selfie.jpg"
            )
        }
        else -> {
            // Unhandled document names produce no card, so callers must skip nulls.
            null
        }
    }
}
