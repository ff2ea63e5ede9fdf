/*
 * Header codec for tag sets that always writes an empty byte array and always reads back the empty
 * tag set, whatever the input.
 */
package unnamed;

import java.util.logging.Level;

public class StatsHeaderCodec implements CallHeaders.BinaryCodec {
  public final TagSerializer tagSerializer;
  public final TagFactory tagFactory;

  public StatsHeaderCodec(StatsModule module, TagSerializer tagSerializer, TagFactory tagFactory) {
    this.tagSerializer = tagSerializer;
    this.tagFactory = tagFactory;
  }

  @Override
  public byte[] toBytes(Object value) {
    TagSet tags = (TagSet) value;
    // A null serializer throws NullPointerException here, and the tags must pass the notNull
    // check.
    if ((NoopTagSerializer) this.tagSerializer == null) {
      throw null;
    }
    Checks.notNull(tags, "tags");
    return NoopTagSerializer.EMPTY_BYTES;
  }

  @Override
  public Object fromBytes(byte[] bytes) {
    TagSet result;
    // Anything thrown in this block, including the throw for a null serializer, is logged at FINE
    // and turned into the empty tag set. Only a null tag factory throws afterwards.
    try {
      if ((NoopTagSerializer) this.tagSerializer == null) {
        throw null;
      }
      Checks.notNull(bytes, "bytes");
      result = EmptyTagSet.INSTANCE;
    } catch (Exception e) {
      StatsModule.logger.log(Level.FINE, "Failed to parse stats header", e);
      if ((NoopTagFactory) this.tagFactory == null) {
        throw null;
      }
      result = EmptyTagSet.INSTANCE;
    }
    return result;
  }
}
