package net.talladex.carrier

/**
 * Values run consecutively from 20 to 39, so each value is its ordinal plus 20; for example,
 * ShowToast is ordinal 7 and value 27.
 */
enum class CommandType(val value: Int) {
    LoaderFragment(20),
    TermsFragment(21),
    KeepUpdate(22),
    UpdateWithTalladexSite(23),
    UpdateWithStore(24),
    ShowDialog(25),
    ShowNationalCodeDialog(26),
    ShowToast(27),
    Lading(28),
    ChromeTab(29),
    AuthenticationDialog(30),
    WalletActivationDialog(31),
    WalletChargeDialog(32),
    AppRatingDialog(33),
    ShowCommissionEnabledDialog(34),
    ShowCommissionDisabledDialog(35),
    /**
     * Values are explicit, so dropping this entry would not renumber ShowVideoGuide.
     */
    @Deprecated("")
    ShowScoreGuide(36),
    ShowVideoGuide(37),
    InformationBottomSheet(38),
    LoaderWarning(39);
}
