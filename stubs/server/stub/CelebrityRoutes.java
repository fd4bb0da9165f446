package stub;

/** Stub server routes (see StubServer): to be written. */
final class CelebrityRoutes {
    private CelebrityRoutes() {
    }

    static void register() {
    }
}
