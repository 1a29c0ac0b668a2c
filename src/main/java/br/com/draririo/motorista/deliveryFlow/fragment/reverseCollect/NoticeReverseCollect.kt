package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

class NoticeReverseCollect : NoticeElectricFenceFragment(R.id.action_noticeReverseCollect_to_receiverInfoReverseCollect)
