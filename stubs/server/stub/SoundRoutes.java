package stub;

/** Stub server routes (see StubServer): to be written. */
final class SoundRoutes {
    private SoundRoutes() {
    }

    static void register() {
    }
}
