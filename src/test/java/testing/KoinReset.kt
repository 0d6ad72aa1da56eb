package testing

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/** AppClass starts Koin once per process; each test that starts the app stops it again after. */
class KoinReset : ExternalResource() {
    /**
     * Koin cannot be started twice in one process, so it is stopped after each test.
     */
    override fun after() {
        stopKoin()
    }
}
