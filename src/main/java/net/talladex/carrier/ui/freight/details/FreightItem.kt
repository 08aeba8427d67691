package net.talladex.carrier.ui.freight.details

import net.talladex.carrier.domain.model.Freight

/** One of the advertiser's other loads, as the details sheet lists them. */
data class FreightItem(val freight: Freight)
