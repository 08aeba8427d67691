/*
 * Acts as a function object that casts its argument and returns whatever the chosen UserRepository
 * method returns.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ScoreBalanceChange

// Runs one of two UserRepository lambdas, chosen by classId
class UserRepositoryLambda0(val repository: UserRepository,val classId: Int) : (Any?) -> Any? {
  override operator fun invoke(it: Any?): Any? {
    // Only classId 0 selects handleScoreBalanceChange; any other value, say 1 or -3, selects
    // handleFreight.
    return when(classId) {0 -> {
      repository.handleScoreBalanceChange(it as ScoreBalanceChange)
    }
    else -> {
      repository.handleFreight(it as Freight)
    }
    }
  }
}
