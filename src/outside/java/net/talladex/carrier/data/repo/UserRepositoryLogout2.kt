/*
 * Forwards each suspend call to the held UserRepository's userApi or dataApi with no arguments,
 * returning that call's result unchanged; nothing is cached or checked here.
 */
package net.talladex.carrier.data.repo

// Request bodies that UserRepository runs without extra arguments.
class UserRepositoryLogout2(private val repository: UserRepository){

    suspend fun logout(
    ) = repository.userApi.logout()

    suspend fun getGeneralConfig(
    ) = repository.userApi.getGeneralConfig()

    suspend fun authenticationMethod(
    ) = repository.userApi.authenticationMethod()

    /**
     * Banners, frequent routes and search data come from dataApi; the rest go to userApi.
     */
    suspend fun getBanners(
    ) = repository.dataApi.getBanners()

    suspend fun getBasicInfo(
    ) = repository.userApi.getBasicInfo()

    suspend fun getFrequentRoutes(
    ) = repository.dataApi.getFrequentRoutes()

    suspend fun getSearchData(
    ) = repository.dataApi.getSearchData()

    suspend fun syncData(
    ) = repository.userApi.syncData()

    suspend fun walletActivationNotice(
    ) = repository.userApi.walletActivationNotice()

}
