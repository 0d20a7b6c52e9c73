/*
 * Glide TransitionOptions with no members of its own beyond the self type.
 */
package e.a.a;

import com.bumptech.glide.TransitionOptions;

public final class a<TranscodeType> extends TransitionOptions<a<TranscodeType>, TranscodeType> {
}
