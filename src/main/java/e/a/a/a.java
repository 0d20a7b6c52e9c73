package e.a.a;

/**
 * Subclass that fixes the self type parameter to a<TranscodeType>.
 */
public final class a<TranscodeType> extends j_2<a<TranscodeType>, TranscodeType> {
}
