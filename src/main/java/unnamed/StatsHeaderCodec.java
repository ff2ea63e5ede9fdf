package unnamed;

import java.util.logging.Level;

public class StatsHeaderCodec implements CallHeaders.BinaryCodec {
  public final TagSerializer tagsParser;
  public final TagFactory statsParser;

  public StatsHeaderCodec(StatsModule module, TagSerializer tagSerializer, TagFactory tagFactory) {
    this.tagsParser = tagSerializer;
    this.statsParser = tagFactory;
  }

  @Override
  public byte[] toBytes(Object value) {
    TagSet tags = (TagSet) value;
    if ((NoopTagSerializer) this.tagsParser == null) {
      throw null;
    }
    Checks.notNull(tags, "tags");
    return NoopTagSerializer.EMPTY_BYTES;
  }

  @Override
  public Object fromBytes(byte[] bArr) {
    TagSet result;
    try {
      if ((NoopTagSerializer) this.tagsParser == null) {
        throw null;
      }
      Checks.notNull(bArr, "bytes");
      result = EmptyTagSet.INSTANCE;
    } catch (Exception e) {
      StatsModule.logger.log(Level.FINE, "Failed to parse stats header", e);
      if ((NoopTagFactory) this.statsParser == null) {
        throw null;
      }
      result = EmptyTagSet.INSTANCE;
    }
    return result;
  }
}
