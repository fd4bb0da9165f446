package stub;

/** Stub server routes (see StubServer): to be written. */
final class AdsRoutes {
    private AdsRoutes() {
    }

    static void register() {
    }
}
