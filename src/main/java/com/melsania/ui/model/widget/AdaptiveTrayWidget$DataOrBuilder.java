/*
 * Reflective view of a protobuf message or builder. A caller obtains the Descriptor, passes its
 * FieldDescriptor or OneofDescriptor values to the query methods, and reads results back as
 * Object, List or Map.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface AdaptiveTrayWidget$DataOrBuilder
    extends MessageOrBuilder {
  String getInitializationErrorString();

  boolean isInitialized();

  List findInitializationErrors();

  Descriptors.Descriptor getDescriptorForType();

  Map getAllFields();

  boolean hasOneof(final Descriptors.OneofDescriptor oneof);

  Descriptors.FieldDescriptor getOneofFieldDescriptor(
      final Descriptors.OneofDescriptor oneof);

  boolean hasField(final Descriptors.FieldDescriptor field);

  Object getField(final Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(final Descriptors.FieldDescriptor field);

  Object getRepeatedField(final Descriptors.FieldDescriptor field,
                          final int index);

  UnknownFieldSet getUnknownFields();

  Message getDefaultInstanceForType();

  /**
   * Returns MessageLite rather than Message, so a caller holding only this result sees the lite
   * API; it is the sole method not inherited from MessageOrBuilder.
   */
  MessageLite getDefaultInstanceForType_2();
}
