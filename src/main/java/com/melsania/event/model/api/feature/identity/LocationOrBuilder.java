/*
 * Describes the read side of a location message and its builder through protobuf reflection, so
 * callers can read fields, oneofs and unknown fields by descriptor rather than by typed getters.
 */
package com.melsania.event.model.api.feature.identity;

public interface LocationOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

  public int getRepeatedFieldCount(
      com.google.protobuf.Descriptors.FieldDescriptor field);

  /**
   * Reports whether any member of the oneof is set; getOneofFieldDescriptor names which one.
   */
  public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public com.google.protobuf.Message getDefaultInstanceForType();

  public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public com.google.protobuf.MessageLite getDefaultInstanceForType_2();

  public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                           int index);

  public boolean isInitialized();

  public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

  public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object>
      getAllFields();

  /**
   * Holds fields read during parsing that the descriptor does not define; they do not appear in
   * getAllFields.
   */
  public com.google.protobuf.UnknownFieldSet getUnknownFields();

  public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
      com.google.protobuf.Descriptors.OneofDescriptor oneof);

  public java.util.List<java.lang.String> findInitializationErrors();

  public java.lang.String getInitializationErrorString();

}
