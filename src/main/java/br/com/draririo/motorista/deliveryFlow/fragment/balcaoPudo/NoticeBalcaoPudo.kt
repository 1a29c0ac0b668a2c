package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * Supplies the navigation action that returns from the notice to the QR code screen.
 */
class NoticeBalcaoPudo: NoticeElectricFenceFragment(R.id.action_noticeBalcaoPudo_to_qrCodeFragment)
