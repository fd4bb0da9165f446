package stub;

/** Stub server routes (see StubServer): to be written. */
final class FuelRoutes {
    private FuelRoutes() {
    }

    static void register() {
    }
}
